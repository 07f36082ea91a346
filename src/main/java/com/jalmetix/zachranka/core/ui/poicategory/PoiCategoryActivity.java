/*
 * Opens one category's place list as a full screen. createIntent stores the category id and region
 * as extras. injectDependencies creates this screen's component and keeps it as the activity
 * component. onCreate then places a BasePoiCategoryFragment built from the extras, with showAll
 * false. The stored component is what the fragment asks for its own injector.
 */
package com.jalmetix.zachranka.core.ui.poicategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.AppComponentHolder;
import app.model2.Category;
import app.model3.AppRegion;

import base.BaseActivity;

import hu.mentok.eletmento.R;

/**
 * Hosts the place list of one category, opened from the locator.
 */
public class PoiCategoryActivity extends BaseActivity {

    public static Intent createIntent(final Context context, final Category category) {
        final Intent intent = new Intent(context, PoiCategoryActivity.class);
        // category.language is stored as the region extra and read back in onCreate as an
        // AppRegion.
        intent.putExtra("categoryId", category.getId());
        intent.putExtra("region", category.language);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_poicategory;
    }

    @Override
    public void injectDependencies() {
        final PoiCategoryActivityComponent component = AppComponentHolder.getInstance().getAppComponent()
                .createPoiCategory(new PoiCategoryActivityComponent.PoiCategoryActivityModule(this));
        component.injectProvider(this);
        // Kept so the fragment's injectDependencies finds a PoiCategoryFragmentComponent.Host
        // through getActivityComponent.
        activityComponent = component;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done only on first creation; after recreation the fragment manager restores the existing
        // fragment, which would otherwise be replaced by a fresh one.
        if (savedInstanceState == null) {
            // A missing categoryId falls back to 0, and a missing region to
            // AppRegion.getDefault().
            final int categoryId = getIntent().getIntExtra("categoryId", 0);
            final AppRegion region = (AppRegion) getIntent().getSerializableExtra("region");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout_poicategory_container, BasePoiCategoryFragment.newInstance(categoryId, region != null ? region : AppRegion.getDefault(), false))
                    .commit();
        }
    }
}
