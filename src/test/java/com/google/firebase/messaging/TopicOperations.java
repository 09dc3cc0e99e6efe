package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Test access, through FirebaseMessaging's own test hooks, to the topic operations it has queued
 * ("S!topic" subscribe, "U!topic" unsubscribe). They stay queued here, as FCM can't be reached.
 */
public final class TopicOperations {
    public static List<String> queued() {
        Task<TopicsSubscriber> subscriber = FirebaseMessaging.getInstance().getTopicsSubscriberTask();
        List<String> ops = new ArrayList<>();
        if (subscriber.isSuccessful()) {
            for (TopicOperation op : subscriber.getResult().getStore().getOperations()) ops.add(op.serialize());
        }
        return ops;
    }
}
