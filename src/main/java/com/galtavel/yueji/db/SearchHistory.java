/*
 * LitePal table holding one search term per row, with its row id.
 */
package com.galtavel.yueji.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史：每个搜过的词一行
 */
public class SearchHistory extends DataSupport {
    /**
     * Row id handled by LitePal; only a getter is offered, so callers do not set it.
     */
    public int id;
    public String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
