/*
 * Shows a vertical, scrolling list of notifications on the fcm_javascript layout. onCreate sets
 * the layout and calls initViews. initViews gives the toolbar's navigation icon a
 * ToolbarClickListener with code 9 and builds fifteen NotificationItem entries in place. It hands
 * those entries to a NotificationAdapter attached to the RecyclerView. Nothing is read from
 * storage or the network here, so every launch shows the same entries in the same order.
 */
package com.cybevex.matka.Activity.notification;

import java.util.Arrays;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ToolbarClickListener;

import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import models.NotificationItem;

import adapters.NotificationAdapter;

public final class NotificationActivity extends AppCompatActivity {

    // Constants
    public static final int DEFAULT_ITEM_INDEX = 0;

    // UI Components
    public RecyclerView recyclerView;

    /**
     * Holds the adapter built in initViews, so it stays reachable after setup.
     */
    public NotificationAdapter adapter;

    // ============================================================
    // Lifecycle Methods
    // ============================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fcm_javascript);

        initViews();
    }

    // ============================================================
    // Initialization
    // ============================================================

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.notificationToolbar);
        // Navigation icon clicks go to a ToolbarClickListener that receives code 9 and this
        // activity.
        toolbar.setNavigationOnClickListener(new ToolbarClickListener(9, this));

        recyclerView = (RecyclerView) findViewById(R.id.notificationRecyclerView);
        // Each item takes a title and then a message. Arrays.asList wraps the array as a
        // fixed-size list, so adding or removing entries through it throws
        // UnsupportedOperationException.
        List notifications = Arrays.asList(new NotificationItem[]{new NotificationItem("Offer 1", "You got 20% off!"),
                new NotificationItem("Reminder", "Your subscription expires tomorrow."),
                new NotificationItem("New Feature", "Try the latest version now."),
                new NotificationItem("Coupon Unlocked", "Use code WELCOME100 to get ₹100 off."),
                new NotificationItem("Special Offer", "Flat 50% off on your next purchase."),
                new NotificationItem("Limited Time Deal", "Hurry! Get 30% off till midnight."),
                new NotificationItem("Festival Sale", "Diwali Special – Save ₹500 with DIWALI500."),
                new NotificationItem("Referral Bonus", "Invite friends and earn ₹200 each."),
                new NotificationItem("Code Expiry Alert", "Your coupon code SAVE20 expires in 1 day."),
                new NotificationItem("Congratulations!", "You’ve received a ₹250 cashback."),
                new NotificationItem("Loyalty Reward", "Redeem your 1000 points for shopping vouchers."),
                new NotificationItem("Flash Sale", "Extra 10% off on prepaid orders today only."),
                new NotificationItem("New Coupon Added", "Use SUPER50 to get ₹50 off."),
                new NotificationItem("Upgrade Offer", "Upgrade your plan and save ₹300."),
                new NotificationItem("Thanks for Joining!", "Here’s a ₹150 joining bonus.")});
        adapter = new NotificationAdapter(notifications);
        // A RecyclerView lays out nothing without a layout manager; this one stacks rows top to
        // bottom with no reversal, so "Offer 1" appears first.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
