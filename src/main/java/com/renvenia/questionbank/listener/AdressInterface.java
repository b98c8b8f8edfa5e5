package com.renvenia.questionbank.listener;

import com.renvenia.questionbank.bean.contantBean.CityBean;

/**
 * The region chosen in the address picker: province, city and district.
 */
public interface AdressInterface {
    void select(CityBean province, CityBean city, CityBean area);
}
