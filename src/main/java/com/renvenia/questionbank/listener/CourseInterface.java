package com.renvenia.questionbank.listener;

/**
 * A tapped course tag: its title and its public_s3_id.
 */
public interface CourseInterface {
    void select(String title, String public_s3_id);
}
