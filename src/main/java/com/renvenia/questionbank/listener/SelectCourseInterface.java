package com.renvenia.questionbank.listener;

import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;

/**
 * A tapped lesson of a course and its index in the list.
 */
public interface SelectCourseInterface {
    void select(CourseDetailModel.DataBean.QitaDataBean item, int index);
}
