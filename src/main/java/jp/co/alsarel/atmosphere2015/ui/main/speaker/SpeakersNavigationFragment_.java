/*
 * Subclass of SpeakersNavigationFragment that carries out what its annotations ask for. In
 * onCreate it registers itself for view-change callbacks, loads the person drawable and restores
 * initializedViews. After onViewCreated it looks up speakerList and calls onAfterViews. Methods
 * meant for the UI thread are reposted to a main-looper Handler, and loadSpeakers is queued on
 * BackgroundExecutor, so the base class code runs on the thread it expects. FragmentBuilder_
 * creates instances with an empty argument bundle.
 */
package jp.co.alsarel.atmosphere2015.ui.main.speaker;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpeakersNavigationFragment_ extends SpeakersNavigationFragment implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    // Makes this instance's notifier the current one, so the registration in init_ lands on it.
    // The previous notifier is put back after super.onCreate so that other fragments do not
    // register here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Returns null until onCreateView has stored the root view.
    return (contentView_ == null ? null : contentView_.findViewById(id));
  }

  private View contentView_;

  @Override
  public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // If the base class returns no view, the speakers layout is inflated here instead.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_navigation_speakers, container, false);
    }
    return contentView_;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Needs an attached activity, which onCreate has.
    Resources resources_ = getActivity().getResources();
    errorIconImage = resources_.getDrawable(R.drawable.person);
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This calls onViewChanged, which binds speakerList and runs onAfterViews once for each view
    // the fragment creates.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Must be bound before onAfterViews, which calls speakerList.getRecyclerView right away.
    speakerList = (com.alvavia.material.widget.support.SupportRecyclerView) hasViews.findViewById(R.id.Navigation_Speakers_List);
    onAfterViews();
  }

  @Override
  public void onSaveInstanceState(android.os.Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so restoreSavedInstanceState_ can bring initializedViews back when the fragment is
    // recreated.
    outState.putBoolean("initializedViews", initializedViews);
  }

  private void restoreSavedInstanceState_(android.os.Bundle savedInstanceState) {
    if (savedInstanceState!= null) {
      initializedViews = savedInstanceState.getBoolean("initializedViews");
    }
  }

  @Override
  public void pushProgress(final String message) {
    // Always posted, even when already on the main thread, so the base method runs later and never
    // inside the caller's call.
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.pushProgress(message);
      }
    });
  }

  @Override
  public void startNextContent(final BaseNavigationFragment fragment) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.startNextContent(fragment);
      }
    });
  }

  @Override
  public void detatchSelf(final boolean withBackStack) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.detatchSelf(withBackStack);
      }
    });
  }

  @Override
  public void toast(final String fmt, final Object[] args) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.toast(fmt, args);
      }
    });
  }

  @Override
  public void startNextContent(final BaseNavigationFragment fragment, final boolean pushStack) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.startNextContent(fragment, pushStack);
      }
    });
  }

  @Override
  public void popProgress() {
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.popProgress();
      }
    });
  }

  @Override
  public void updateUI(final java.util.List<jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker> newSpeakers) {
    // The list reference is captured and handed to the base updateUI on the main thread, where the
    // adapter can be notified.
    handler_.post(new Runnable() {
      @Override
      public void run() {
          SpeakersNavigationFragment_.super.updateUI(newSpeakers);
      }
    });
  }

  @Override
  public void loadSpeakers() {
    // Queues the base loadSpeakers on a worker thread, so the database work stays off the main
    // thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          SpeakersNavigationFragment_.super.loadSpeakers();
        } catch (Throwable e) {
          // A Throwable on the worker thread would otherwise be lost, so it is handed to the
          // default uncaught-exception handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_ {
    private Bundle args_;

    private FragmentBuilder_() {
      args_ = new Bundle();
    }

    public SpeakersNavigationFragment build() {
      // Always builds this subclass rather than the base class, with the builder's empty Bundle as
      // its arguments.
      SpeakersNavigationFragment_ fragment_ = new SpeakersNavigationFragment_();
      fragment_.setArguments(args_);
      return fragment_;
    }
  }
}
