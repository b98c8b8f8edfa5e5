/*
 * Pairs a display name with an id behind CityInterface; both values are fixed by the constructor,
 * since the class has no setters.
 */
package com.renvenia.questionbank.bean.contantBean;

import com.renvenia.questionbank.weight.adressSelect.CityInterface;

/**
 * One province, city or district of the address picker.
 */
public class CityBean implements CityInterface {

    private String cityName;
    private String cityId;

    /**
     * Either argument may be null; it is stored as given and the getters return it unchanged.
     */
    public CityBean(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public String getCityId() {
        return cityId;
    }
}
