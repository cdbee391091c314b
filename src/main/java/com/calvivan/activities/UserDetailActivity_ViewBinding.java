/*
 * Connects UserDetailActivity's view fields and click handling to a view hierarchy. The
 * constructor looks up each id in the source view, writes the typed views into the activity's
 * fields, and attaches a listener built from this binding and the activity to each clickable view.
 * Clickable views are also kept in this binding's own fields so that unbind can detach their
 * listeners later. The constructor must run first, then unbind exactly once; a second unbind
 * throws.
 */
package com.calvivan.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvivan.R;

import unnamed.UserDetailOnlinePushClickListener;
import unnamed.UserDetailOfflinePushClickListener;
import unnamed.UserDetailBackClickListener;
import unnamed.UserDetailDeleteUserClickListener;
import unnamed.UserDetailSendMessageClickListener;
import unnamed.UserDetailCallClickListener;
import unnamed.UserDetailChangeDateClickListener;
import unnamed.UserDetailReportClickListener;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  public UserDetailActivity activity;

  /**
   * Kept only so unbind can clear its listener. The same view object is also stored in the
   * activity's ibChangeOnlinePush field.
   */
  public View onlinePushButton;

  public View offlinePushButton;

  public View backButton;

  public View deleteUserLayout;

  public View sendMessageLayout;

  public View callLayout;

  public View changeDateLayout;

  public View reportButton;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity activity, View source) {
    this.activity = activity;

    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view is of another class. A layout change that drops or retypes one of these ids
    // therefore breaks binding at once rather than later.
    activity.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", ImageView.class);
    activity.tvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tvFollowName'", TextView.class);
    activity.tvOnlineTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_title, "field 'tvOnlineTitle'", TextView.class);
    activity.tvDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_duration_title, "field 'tvDurationTitle'", TextView.class);
    activity.tvFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'tvFollowNumber'", TextView.class);
    activity.rvUserEvents = Utils.findRequiredViewAsType(source, R.id.rv_user_events, "field 'rvUserEvents'", RecyclerView.class);
    activity.srlSessions = Utils.findRequiredViewAsType(source, R.id.srl_sessions, "field 'srlSessions'", SwipeRefreshLayout.class);
    // The two push toggles are both activity fields and click targets. The same View goes to the
    // activity and to this binding, and gets a listener; it is kept as a plain View, not cast.
    View view = Utils.findRequiredView(source, R.id.ib_change_online_push_state, "field 'ibChangeOnlinePush' and method 'onViewClicked'");
    activity.ibChangeOnlinePush = view;
    onlinePushButton = view;
    view.setOnClickListener(new UserDetailOnlinePushClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ib_change_offline_push_state, "field 'ibChangeOfflinePush' and method 'onViewClicked'");
    activity.ibChangeOfflinePush = view;
    offlinePushButton = view;
    view.setOnClickListener(new UserDetailOfflinePushClickListener(this, activity));
    activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDate'", TextView.class);
    // From here on the views are click targets only. The activity gets no field for them, so this
    // binding's field is the only reference that lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new UserDetailBackClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_delete_user, "method 'onViewClicked'");
    deleteUserLayout = view;
    view.setOnClickListener(new UserDetailDeleteUserClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_send_message, "method 'onViewClicked'");
    sendMessageLayout = view;
    view.setOnClickListener(new UserDetailSendMessageClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    callLayout = view;
    view.setOnClickListener(new UserDetailCallClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_detail_change_date, "method 'onViewClicked'");
    changeDateLayout = view;
    view.setOnClickListener(new UserDetailChangeDateClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.iv_user_detail_report, "method 'onViewClicked'");
    reportButton = view;
    view.setOnClickListener(new UserDetailReportClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the activity reference first makes a second call fail fast, before any
    // view field is touched.
    UserDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the activity's fields drops its references to the hierarchy. Activity code that runs
    // after unbind will see null for every one of these.
    activity.ivProfilePic = null;
    activity.tvFollowName = null;
    activity.tvOnlineTitle = null;
    activity.tvDurationTitle = null;
    activity.tvFollowNumber = null;
    activity.rvUserEvents = null;
    activity.srlSessions = null;
    activity.ibChangeOnlinePush = null;
    activity.ibChangeOfflinePush = null;
    activity.tvDate = null;

    // Removing each listener detaches the listener objects, which hold both this binding and the
    // activity, from the views.
    onlinePushButton.setOnClickListener(null);
    onlinePushButton = null;
    offlinePushButton.setOnClickListener(null);
    offlinePushButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    deleteUserLayout.setOnClickListener(null);
    deleteUserLayout = null;
    sendMessageLayout.setOnClickListener(null);
    sendMessageLayout = null;
    callLayout.setOnClickListener(null);
    callLayout = null;
    changeDateLayout.setOnClickListener(null);
    changeDateLayout = null;
    reportButton.setOnClickListener(null);
    reportButton = null;
  }
}
