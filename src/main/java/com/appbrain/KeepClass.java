package com.appbrain;

/** Marks a class whose members are called by name (e.g. from JavaScript) and must keep them. */
public interface KeepClass {
}
