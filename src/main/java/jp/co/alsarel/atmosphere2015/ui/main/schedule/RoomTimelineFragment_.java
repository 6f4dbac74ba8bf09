/*
 * Subclass that wires RoomTimelineFragment's annotations into the fragment lifecycle. onCreate
 * registers it for view-change notification and restores the saved fields before the base onCreate
 * runs. onCreateView inflates the layout, and onViewCreated fires the notification, which binds
 * timelineRoot and calls onAfterViews. The UI-thread and background methods are overridden to post
 * their base implementations to the main looper or to BackgroundExecutor. As a result,
 * loadSessions runs off the main thread and its call to updateUI lands back on the main thread.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.data.SessionData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoomTimelineFragment_ extends RoomTimelineFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is swapped out while init_ registers this fragment, so the
        // registration goes into this instance's own notifier. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that saved fields such as placeId and sessionDay are
        // already restored when the base class starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced a content view.
        if (contentView_ == null) {
            return null;
        }
        return (View) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout itself when the base returns no view. The view is not
        // attached to the container here; the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_schedule_room, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification fires only after the view exists, so onViewChanged can find the list
        // view. Session loading starts from this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up through the notifier's view source, which here is this fragment's findViewById
        // over the content view.
        timelineRoot = (RecyclerView) hasViews.findViewById(R.id.Navigation_Schedule_Timeline_List);
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // These keys must match the ones read in restoreSavedInstanceState_. A key that differs
        // loses that value across recreation.
        out.putBoolean("initializedViews", initializedViews);
        out.putInt("sessionDay", sessionDay);
        out.putString("placeId", placeId);
        out.putInt("selectedSessionIndex", selectedSessionIndex);
        out.putString("placeName", placeName);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh instance, so field initializers and setter values stay in
        // place. Otherwise any missing key reads back as Bundle's default of 0 or null.
        if (savedInstanceState != null) {
            initializedViews = savedInstanceState.getBoolean("initializedViews");
            sessionDay = savedInstanceState.getInt("sessionDay");
            placeId = savedInstanceState.getString("placeId");
            selectedSessionIndex = savedInstanceState.getInt("selectedSessionIndex");
            placeName = savedInstanceState.getString("placeName");
        }
    }

    /**
     * {@link #detatchSelf(boolean)} on UI thread.
     *
     * @see #detatchSelf(boolean)
     */
    @Override
    public void detatchSelf(final boolean withBackStack) {
        // post always queues the call, even when the caller is already on the main thread, so the
        // base method runs after the caller returns.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RoomTimelineFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    /**
     * {@link #pushProgress(String)} on UI thread.
     *
     * @see #pushProgress(String)
     */
    @Override
    public void pushProgress(final java.lang.String message) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RoomTimelineFragment_.super.pushProgress(message);
            }
        });
    }

    /**
     * {@link #popProgress()} on UI thread.
     *
     * @see #popProgress()
     */
    @Override
    public void popProgress() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RoomTimelineFragment_.super.popProgress();
            }
        });
    }

    /**
     * {@link #toast(String, Object ...)} on UI thread.
     *
     * @see #toast(String, Object ...)
     */
    @Override
    public void toast(final java.lang.String fmt, final java.lang.Object[] args) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RoomTimelineFragment_.super.toast(fmt, args);
            }
        });
    }

    /**
     * {@link #updateUI(List)} on UI thread.
     *
     * @see #updateUI(List)
     */
    @Override
    public void updateUI(final java.util.List<SessionData> newSessions) {
        // The updateUI call from the background loader arrives here and is queued to the main
        // thread, where the adapters and views are touched.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RoomTimelineFragment_.super.updateUI(newSessions);
            }
        });
    }

    /**
     * {@link #loadSessions()} in background thread.
     *
     * @see #loadSessions()
     */
    @Override
    public void loadSessions() {
        // Each call submits a separate task to the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RoomTimelineFragment_.super.loadSessions();
                } catch (Throwable e) {
                    // Any throwable from the base loader is handed to the default
                    // uncaught-exception handler, so it is not lost inside the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            // Starts with an empty bundle and nothing adds to it, so the place and the day must be
            // set through the setters after build.
            args_ = new Bundle();
        }

        public RoomTimelineFragment build() {
            // Builds this subclass rather than the base class, so the lifecycle wiring above
            // applies to the fragment.
            RoomTimelineFragment_ fragment_ = new RoomTimelineFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }
    }

}
