/*
 * Adds nothing to StatisticsOneAdapter; rows and clicks behave exactly as there.
 */
package com.example.microcampus.ui.activity.statistics;

/**
 * 上一级的统计项，显示与点击同 StatisticsOneAdapter
 */
public class StatisticsOne1Adapter extends StatisticsOneAdapter {

    public StatisticsOne1Adapter() {
        super();
    }
}
