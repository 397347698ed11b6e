/*
 * Implementers receive only the checked boolean, with no view or position.
 */
package com.allatia.julifang.listener;

/**
 * 选择全部checkBox选择器
 */
public interface ChoiceSelectAllListener {

    public void choiceSelector(boolean cb);
}
