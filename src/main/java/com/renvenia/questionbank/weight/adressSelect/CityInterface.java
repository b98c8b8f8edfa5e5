package com.renvenia.questionbank.weight.adressSelect;

/**
 * One region (province, city or district) that AddressSelector can list and hand back.
 */
public interface CityInterface {
    String getCityName();

    String getCityId();
}
