package com.renvenia.questionbank.weight.adressSelect;

/**
 * Told which region was picked in an AddressSelector; position is the index of the tab (level)
 * it was picked on.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int position);
}
