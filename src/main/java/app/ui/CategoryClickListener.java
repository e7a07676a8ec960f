/*
 * Callback that receives the home category the user tapped.
 */
package app.ui;

import com.privivia.braintrainingapp23.models.HomeCategory;

public interface CategoryClickListener {
    void onCategoryClicked(HomeCategory homeCategory);
}
