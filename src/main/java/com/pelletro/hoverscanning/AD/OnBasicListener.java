/*
 * Callback carrying a success flag and a message string.
 */
package com.pelletro.hoverscanning.AD;

public interface OnBasicListener {
    void result(boolean isok,String msg);
}
