package com.ixravia.recycler.viewholder;

/**
 * Tells the adapter which view type shows a given item.
 */
public interface ItemTypeCheck {
    int getType(Object o);
}
