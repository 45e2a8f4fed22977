/*
 * Plain reply holder: status text plus the list of categories.
 */
package app.responses;

import java.util.List;

import app.models.CategoryItem;

/** Reply of NewsApi.getCategories. */
public class CategoriesResponse {
    public String status;
    public List<CategoryItem> categories;
}
