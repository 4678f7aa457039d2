/*
 * Keeps values in a list in insertion order while a HashMap records each key's list index. A
 * repeated key therefore overwrites its value in place instead of moving it to the end.
 */
package com.example.microcampus.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 这写避免静态数组在添加删除数据的时候需要重新刷新界面的数据，单独创建了一个类
 */

public class MyLinkedHashMap<K, V> {

    private List<V> list = new ArrayList<V>();
    private HashMap<K, Integer> hashMap = new HashMap<K, Integer>();

    public MyLinkedHashMap() {
    }

    /**
     * Returns {index, 1} for a new key and {index, 0} for a replaced one. Example: put(a,x) gives
     * {0,1}, put(b,y) gives {1,1}, and put(a,z) gives {0,0}, leaving the list as [z,y].
     */
    public int[] put(K key, V value) {
        if (!hashMap.containsKey(key)) {
            list.add(value);
            hashMap.put(key, list.size() - 1);
            return new int[]{list.size() - 1,1};
        } else {
            int index = hashMap.get(key);
            list.set(index, value);
            return new int[]{index,0};
        }
    }

    /**
     * Looks up by position, not by key. There is no removal, so an index stays valid until clear
     * empties both structures.
     */
    public V get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    public void clear() {
        list.clear();
        hashMap.clear();
    }

}
