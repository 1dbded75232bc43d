/*
 * Contract for fragments that can filter their list by a key and restore it.
 */
package com.cydaren.monitor.fragment;

public interface SearchInterface {
    void searchSource(String key);

    void reloadData();
}
