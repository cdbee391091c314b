/*
 * Click forwarder for UserDetailActivity's view binding. DebouncingOnClickListener runs doClick
 * only while its shared flag allows it, then blocks every such listener until the main thread's
 * queue runs again, so one tap opens one picker.
 */
package unnamed;

import android.view.View;

import com.calvivan.activities.UserDetailActivity;
import com.calvivan.activities.UserDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click that the binding wired to UserDetailActivity.onViewClicked.
 */
public class UserDetailChangeDateClickListener extends DebouncingOnClickListener {
    public UserDetailActivity_ViewBinding binding;
    public UserDetailActivity activity;

    public UserDetailChangeDateClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
