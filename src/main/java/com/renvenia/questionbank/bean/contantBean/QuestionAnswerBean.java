package com.renvenia.questionbank.bean.contantBean;

/**
 * Holder of the option rows shown for a question.
 */
public class QuestionAnswerBean {

    /**
     * One option of a question: key "A".."E" and its text.
     */
    public static class DataBean {

        private String key;
        private String value;

        public DataBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
