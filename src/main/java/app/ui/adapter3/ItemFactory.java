/*
 * Gives the item factory base a creator that builds a fresh Item from each model and its source
 * options.
 */
package app.ui.adapter3;

import item.Item;
import model.ItemModel;
import factory.BaseItemFactory;
import source.ItemSource;

public class ItemFactory extends BaseItemFactory<Item> {
    public ItemFactory(Item entity) {
        super(entity);
    }

    @Override
    public Item create(ItemModel model, ItemSource.Options options) {
        return new Item(model, options);
    }
}
