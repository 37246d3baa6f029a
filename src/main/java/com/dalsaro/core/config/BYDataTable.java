/*
 * A Serializable holder for a list of typed rows; the no-argument constructor starts it empty, and
 * the other keeps the very list passed in.
 */
package com.dalsaro.core.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A config table: its rows in id order, read from a serialized file by ConfigRepository.
 */
public class BYDataTable<T> implements Serializable {
    /**
     * Changing it makes tables serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public List<T> records;

    public BYDataTable() {
        this(new ArrayList<T>());
    }

    public BYDataTable(List<T> records) {
        this.records = records;
    }
}
