package com.evredor.bean.wal;

public class WalSelectedChapter {
    private String scheduleId;
}
