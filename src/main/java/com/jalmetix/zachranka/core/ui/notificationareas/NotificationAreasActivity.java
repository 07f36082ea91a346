/*
 * Lets the user pick areas from a searchable tree and save the selection. The activity is a thin
 * view for a presenter: clicks, back presses, search text and adapter events go to the presenter,
 * and the presenter calls back with areas, the loading state, dialogs and finally the chosen set.
 * onCreate builds the list and the search before attaching the presenter, because the callbacks
 * use the adapter. Search input is debounced before it reaches the presenter, and scroll drags,
 * background touches and the keyboard closing all hide the keyboard by moving focus to the root
 * layout.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.areas2.AreaNode;
import app.areas2.NotificationAreasPresenter;
import app.areas2.NotificationAreasView;

import app.injection.ProviderMembersInjector;

import app.report.DialogFactory;

import app.AppComponentHolder;

import resources.ResourceProvider;

import fonts.FontLoader;

import base.BaseActivity;

public class NotificationAreasActivity extends BaseActivity implements NotificationAreasView, AreasListAdapter.AreaActionListener {

    ResourceProvider resourceHelper;

    NotificationAreasPresenter presenter;

    private AreasListAdapter adapter;
    private io.reactivex.rxjava3.disposables.Disposable searchSubscription;

    @BindView(R.id.textview_notificationareas_title)
    TextView titleTextView;

    @BindView(R.id.textview_notificationareas_noitems)
    TextView noItemsTextView;

    @BindView(R.id.layout_notificationareas_loadingindicator)
    AVLoadingIndicatorView loadingIndicator;

    @BindView(R.id.recycler_notificationareas)
    RecyclerView recycler;

    @BindView(R.id.searchview_notificationareas)
    SearchView searchView;

    @BindView(R.id.layout_notificationareas_root)
    RelativeLayout rootLayout;

    @BindView(R.id.button_notificationareas_save)
    AutoBackgroundButton saveButton;

    /**
     * A caller that waits for the result reads the selected set under the "areas" extra that
     * returnSelection sets.
     */
    public static Intent createIntent(Context activityContext) {
        return new Intent(activityContext, NotificationAreasActivity.class);
    }

    @Override
    public void onAreaChecked(AreasListAdapter source, AreaNode node) {
        presenter.onAreaSelected(node.area);
    }

    @Override
    public void onAreaUnchecked(AreasListAdapter source, AreaNode node) {
        presenter.onAreaDeselected(node.area);
    }

    /**
     * Expanding a node is reported as onIndeterminateMarked and collapsing as
     * onIndeterminateCleared; the adapter only reports the tap, so rows change only when showAreas
     * brings new nodes.
     */
    @Override
    public void onAreaExpanded(AreasListAdapter source, AreaNode node) {
        presenter.onIndeterminateMarked(node.area);
    }

    @Override
    public void onAreaCollapsed(AreasListAdapter source, AreaNode node) {
        presenter.onIndeterminateCleared(node.area);
    }

    @Override
    public void showAreas(List<AreaNode> areas) {
        // Posts to the main thread because views are touched; runOnUiThread runs the action at
        // once when already on that thread.
        runOnUiThread(() -> showAreas2(areas));
    }

    @Override
    public void showUnsavedChangesDialog() {
        // Shown only while isActive is set; a call at any other time is dropped, not queued.
        if (isActive) {
            runOnUiThread(this::showUnsavedChangesDialog2);
        }
    }

    @Override
    public void showSaveError() {
        if (isActive) {
            runOnUiThread(this::showSaveError2);
        }
    }

    @Override
    public void showEmptyState() {
        if (adapter.getItemCount() > 0) {
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Ends with RESULT_OK and the selection under "areas"; in this class, only this path and the
     * unsaved-changes dialog finish the screen.
     */
    @Override
    public void returnSelection(Set<Integer> selection) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("areas", (HashSet<Integer>) selection);
        setResult(RESULT_OK, returnIntent);
        finishAfterTransition();
    }

    @Override
    public void setLoading(boolean isLoading) {
        runOnUiThread(() -> applyLoadingState(isLoading));
    }

    private void showAreas2(List<AreaNode> areas) {
        adapter.setAreas(areas);
        // The check uses the passed list of top-level nodes; an empty one shows the no-items text
        // in place of the list.
        recycler.setVisibility(areas.isEmpty() ? View.GONE : View.VISIBLE);
        noItemsTextView.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showUnsavedChangesDialog2() {
        // The positive button leaves without saving, and the negative one has no handler, so
        // nothing finishes; cancelable(false) stops back or an outside tap from closing the
        // dialog.
        DialogFactory.createDialog(this)
            .title(R.string.notificationareas_alertunsavedchanges)
            .content(R.string.notificationareas_alertunsavedchangesmessage)
            .positiveText(R.string.notificationareas_alertactionback)
            .negativeText(R.string.notificationareas_alertactioncontinue)
            .onPositive(this::onLeaveConfirmed)
            .cancelable(false)
            .show();
    }

    private void onLeaveConfirmed(MaterialDialog dialog, DialogAction which) {
        finishAfterTransition();
    }

    private void showSaveError2() {
        DialogFactory.createDialog(this)
            .title(R.string.notificationareas_alertsaveerror)
            .content(R.string.notificationareas_alertsaveerrormessage)
            .positiveText(R.string.general_alertactionok)
            .show();
    }

    private void setupViews() {

        // An always-enabled callback sends system back to the presenter, the same as the on-screen
        // back button, so back alone does not close the screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.confirmClose();
            }
        });

        adapter = new AreasListAdapter(this, this, true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard once, when a drag starts, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboardFrom(NotificationAreasActivity.this);
                }
            }
        });

        setupSearch();
    }

    private void setupSearch() {

        io.reactivex.rxjava3.subjects.PublishSubject<String> searchSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();

        // search_src_text is the SearchView's inner text field; if it is not found, the default
        // font stays.
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        if (searchText != null) {
            searchText.setTypeface(FontLoader.load(getPresenter(), R.string.font_montserratregular));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                searchSubject.onNext(s);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's own handling; queries reach the
                // presenter only through text changes.
                return false;
            }
        });

        // Every keystroke is emitted, but debounce passes the latest text only after 750 ms with
        // no newer one, and distinctUntilChanged drops a query equal to the last one passed: after
        // "ab" is delivered, typing "c" and deleting it within the pause yields "ab" again, which
        // is dropped. Debounce times on RxJava's computation scheduler, so observeOn brings
        // delivery back to the main thread.
        searchSubscription = searchSubject
            .debounce(750, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::applySearchQuery);

        // When the keyboard closes some other way, hideKeyboard still takes focus off the search
        // field.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(
            getPresenter(),
            this::onKeyboardVisibilityChanged);
    }

    private void applySearchQuery(String query) throws Throwable {
        presenter.onSearchChanged(query);
    }

    private void onKeyboardVisibilityChanged(boolean isOpen) {
        if (!isOpen) {
            hideKeyboard();
        }
    }

    static boolean hideKeyboardFrom(NotificationAreasActivity activity) {
        return activity.hideKeyboard();
    }

    /**
     * Returns true only when a view other than rootLayout had focus; it then hides the keyboard
     * for that view's window, clears its focus and asks rootLayout to take focus.
     */
    private boolean hideKeyboard() {
        View focusView = getPresenter().getCurrentFocus();
        if (focusView != null) {
            if (focusView != rootLayout) {
                InputMethodManager inputMethodManager = (InputMethodManager) getPresenter().getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
                focusView.clearFocus();
                rootLayout.requestFocus();
                return true;
            }
        }
        return false;
    }

    private void applyLoadingState(boolean isLoading) {
        if (isLoading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            // The save button goes INVISIBLE, not GONE, so it keeps its place and can't be tapped
            // while loading.
            saveButton.setVisibility(View.INVISIBLE);
        }
        else {
            loadingIndicator.setVisibility(View.INVISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_notificationareas_save)
    public void onSave() {
        presenter.saveSelection();
    }

    @OnClick(R.id.layout_notificationareas_back)
    public void onBack() {
        presenter.confirmClose();
    }

    @OnTouch(R.id.layout_notificationareas_root)
    public boolean onBackgroundTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled; returning true when the keyboard was hidden consumes that
        // touch, and otherwise the touch passes on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return hideKeyboard();
        }
        return false;
    }

    @Override
    public BaseActivity getPresenter() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notificationareas;
    }

    @Override
    public void injectDependencies() {
        // Builds this screen's component from the app component, using a module that holds this
        // activity, fills resourceHelper and presenter, and keeps the component in
        // activityComponent.
        ProviderMembersInjector<NotificationAreasActivity> activityComponent = AppComponentHolder
            .getInstance().getAppComponent()
            .createNotificationAreas(new NotificationAreasComponent.ActivityModule(this));
        activityComponent.injectProvider(this);
        this.activityComponent = activityComponent;
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must come first, so the adapter and listeners exist before attach lets the
        // presenter call back.
        setupViews();
        presenter.attach(this);
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Uses the smaller of the normal size and the maximum divided by font scale: with 20 px
        // and 24 px, a scale of 1.5 gives min(20, 16) = 16 px, while a scale of 1.0 keeps 20 px.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(
            resourceHelper.getDimension(R.dimen.textsize_toolbar_title),
            resourceHelper.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }
}
