/*
 * Screen for the user's medical info, driven by MedicalInfoPresenter. onCreate wires the check box
 * list, the text field and the back button, then binds the view, and the presenter pushes the
 * items through showMedicalData and the stored info through showMedicalInfo. A toggled box goes
 * straight to updateSetting, while the free text is handed over in onPause. onDestroy asks for the
 * change check before detaching. onCreate relies on presenter and adapter already being injected.
 */
package com.jalmetix.zachranka.core.ui.medicalinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.data.model.user.MedicalInfo;
import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.AppComponentHolder;
import app.medical.MedicalInfoPresenter;
import app.medical.MedicalInfoView;
import app.medicalinfo.MedicalInfoItem2;

import base.BaseActivity;

import hu.mentok.eletmento.R;

import selection.SelectableItem;

/**
 * The user's medical info: a check box per health flag and a free text. Each flag is stored when
 * it is toggled, the text when the screen goes to the background; leaving the screen syncs the
 * info when it has changed.
 */
public class MedicalInfoActivity extends BaseActivity implements MedicalInfoView, CheckboxRecyclerViewAdapter.OnItemChangeListener {

    /**
     * Assigned by MedicalInfoActivity_MembersInjector, which is why these two fields have no
     * private modifier.
     */
    MedicalInfoPresenter presenter;
    CheckboxRecyclerViewAdapter adapter;

    private EditText otherEditText;

    public static Intent createIntent(final Context context) {
        return new Intent(context, MedicalInfoActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_medicalinfo;
    }

    @Override
    public void injectDependencies() {
        final MedicalInfoActivityModule injector = AppComponentHolder.getInstance().getAppComponent()
                .createMedicalInfo(new MedicalInfoActivityModule.ActivityWrapper(this));
        injector.injectProvider(this);
        activityComponent = injector;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otherEditText = findViewById(R.id.edittext_medicalinfo_other);
        final RecyclerView itemsRecyclerView = findViewById(R.id.recyclerview_medicalinfo_items);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemsRecyclerView.setAdapter(adapter);
        // Each toggle is reported to onItemChanged, which forwards it to the presenter.
        adapter.setListener(this);
        findViewById(R.id.layout_medicalinfo_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Bound only after the views are found, since the presenter's show calls write into
        // otherEditText and the adapter.
        presenter.bindView(this);
    }

    @Override
    protected void onPause() {
        // Handed over before super.onPause each time the screen leaves the foreground, so the
        // latest text is already with the presenter when onDestroy runs the change check.
        presenter.saveOtherInfo(otherEditText.getText().toString());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Must run before detachView, while the presenter still holds this view.
        presenter.checkMedicalInfoChanged();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showMedicalData(final List<SelectableItem> items) {
        // A copy of the list is passed, so the adapter never holds the presenter's own list
        // instance.
        adapter.setItems(new ArrayList<>(items));
    }

    @Override
    public void showMedicalInfo(final MedicalInfo medicalInfo) {
        otherEditText.setText(medicalInfo.other());
    }

    @Override
    public void onItemChanged(final CheckboxRecyclerViewAdapter adapter, final SelectableItem item) {
        // The cast requires every item the presenter supplies to carry a MedicalInfoItem2 as its
        // option; any other option type throws ClassCastException here.
        presenter.updateSetting((MedicalInfoItem2) item.getOption(), item.isSelected());
    }
}
