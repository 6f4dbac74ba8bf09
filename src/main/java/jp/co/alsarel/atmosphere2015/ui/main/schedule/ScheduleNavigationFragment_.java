/*
 * Wires ScheduleNavigationFragment to its layout, fragment arguments and saved state, and moves
 * chosen calls onto the right threads. onCreate registers this object as a view-change listener,
 * copies arguments into fields and restores saved state before the superclass runs. onCreateView
 * inflates the schedule layout only if the superclass returns no view. onViewCreated then fires
 * the notifier, which binds the view fields and calls onAfterViews. UI-facing overrides are posted
 * to the main looper, loadPlacesData runs on BackgroundExecutor, and instances come from
 * builder(), which writes the same argument keys that onCreate reads back.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.framework.support.ui.FragmentChooser;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleNavigationFragment_
  extends ScheduleNavigationFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * FragmentBuilder_ and injectFragmentArguments_ repeat these key strings as literals, so a
   * change here must be made in both places too.
   */
  public static final String DEFAULT_SESSION_ID_ARG = "ARGMENT_DEFAULT_SESSION_ID";
  public static final String SCHEDULE_TYPE_ARG = "ARGMENT_SCHEDULE_TYPE";
  public static final String UI_TYPE_ARG = "ARGMENT_UI_TYPE";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Handler on the main looper: each override that posts through it runs the superclass method
   * later, even when called on the main thread, so its effect is not visible when the call
   * returns.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Swapping in this fragment's notifier makes the registerOnViewChangedListener call in init_
    // attach to onViewChangedNotifier_. The previous notifier is put back afterwards so that other
    // registrations are not redirected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so arguments and restored state are already in the fields
    // when the superclass onCreate reads them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Returns null before onCreateView has set contentView_, instead of throwing; onViewChanged
    // looks up its views through this method.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view returned by the superclass takes precedence. The fallback inflates with attachToRoot
    // false because the fragment manager adds the view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_navigation_schedule, container, false);
    }
    return contentView_;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    restoreSavedInstanceState_(savedInstanceState);
  }

  private View contentView_;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged only after super.onViewCreated, so views are bound and onAfterViews runs
    // once the view exists.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ScheduleNavigationFragment_.FragmentBuilder_ builder() {
    return new ScheduleNavigationFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null, and a view of another type makes the
    // cast throw ClassCastException; onAfterViews runs after all three fields are set.
    viewPager = ((ViewPager) hasViews.findViewById(R.id.Navigation_Content_ViewPager));
    progressLoading = hasViews.findViewById(R.id.Navigation_Schedule_Progress);
    errorEmptyText = ((TextView) hasViews.findViewById(R.id.Main_Content_Error_EmptyData));
    onAfterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Only keys that are present overwrite fields, so missing arguments or a null bundle leave the
    // field defaults in place.
    if (args_!= null) {
      if (args_.containsKey("ARGMENT_SCHEDULE_TYPE")) {
        scheduleType = args_.getInt("ARGMENT_SCHEDULE_TYPE");
      }
      if (args_.containsKey("ARGMENT_DEFAULT_SESSION_ID")) {
        defaultSessionId = args_.getString("ARGMENT_DEFAULT_SESSION_ID");
      }
      if (args_.containsKey("ARGMENT_UI_TYPE")) {
        uiType = args_.getInt("ARGMENT_UI_TYPE");
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // These two values are read back by restoreSavedInstanceState_ during the next onCreate;
    // chooser is stored as a Parcelable.
    bundle.putBoolean("initializedViews", this.initializedViews);
    bundle.putParcelable("chooser", this.chooser);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // On first creation savedInstanceState is null, and initializedViews and chooser keep their
    // defaults.
    if (savedInstanceState != null) {
      this.initializedViews = ((boolean) savedInstanceState.getBoolean("initializedViews"));
      this.chooser = ((FragmentChooser) savedInstanceState.getParcelable("chooser"));
    }
  }

  @Override
  public void startNextContent(final BaseNavigationFragment fragment) {
    // Both startNextContent overloads and the methods below are queued on the main thread in call
    // order, so a background caller such as the superclass loadPlacesData can use them.
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.startNextContent(fragment);
      }
    }
    );
  }

  @Override
  public void toast(final String fmt, final Object[] args) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.toast(fmt, args);
      }
    }
    );
  }

  @Override
  public void pushProgress(final String message) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.pushProgress(message);
      }
    }
    );
  }

  @Override
  public void detatchSelf(final boolean withBackStack) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.detatchSelf(withBackStack);
      }
    }
    );
  }

  @Override
  public void popProgress() {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.popProgress();
      }
    }
    );
  }

  @Override
  public void startNextContent(final BaseNavigationFragment fragment, final boolean pushStack) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.startNextContent(fragment, pushStack);
      }
    }
    );
  }

  @Override
  public void initializePlacesFragments(final List<DbPlace> places) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.initializePlacesFragments(places);
      }
    }
    );
  }

  @Override
  public void initializeDailyFragments(final List<Integer> days) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        ScheduleNavigationFragment_.super.initializeDailyFragments(days);
      }
    }
    );
  }

  @Override
  public void loadPlacesData() {
    // The superclass load runs off the main thread. Any Throwable is passed to the default
    // uncaught-exception handler rather than being lost inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      public void execute() {
        try {
          ScheduleNavigationFragment_.super.loadPlacesData();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }

  /**
   * Collects arguments in a Bundle and gives it to a new instance of this subclass on build(),
   * returned under the superclass type.
   */
  public static class FragmentBuilder_ {

    private Bundle args_;

    /**
     * Private, so a builder can only be obtained through builder().
     */
    private FragmentBuilder_() {
      args_ = new Bundle();
    }

    public ScheduleNavigationFragment build() {
      ScheduleNavigationFragment_ fragment_ = new ScheduleNavigationFragment_();
      fragment_.setArguments(args_);
      return fragment_;
    }

    public ScheduleNavigationFragment_.FragmentBuilder_ scheduleType(int scheduleType) {
      args_.putInt("ARGMENT_SCHEDULE_TYPE", scheduleType);
      return this;
    }

    public ScheduleNavigationFragment_.FragmentBuilder_ defaultSessionId(String defaultSessionId) {
      args_.putString("ARGMENT_DEFAULT_SESSION_ID", defaultSessionId);
      return this;
    }

    public ScheduleNavigationFragment_.FragmentBuilder_ uiType(int uiType) {
      args_.putInt("ARGMENT_UI_TYPE", uiType);
      return this;
    }

  }

}
