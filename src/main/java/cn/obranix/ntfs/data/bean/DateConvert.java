/*
 * Converts between Date and a millisecond Long timestamp in both directions, turning null into
 * null either way.
 */
package cn.obranix.ntfs.data.bean;

import java.util.Date;

/**
 * 数据模块 - 类型转换器
 *
 * Date 与 Long（时间戳）之间互相转换
 */
public final class DateConvert {

    public final Long dateToLong(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }

    public final Date longToDate(Long value) {
        Date date;
        // Unboxing is done only after this null check, since unboxing null would throw.
        if (value != null) {
            long time = value.longValue();
            date = new Date(time);
        } else {
            date = null;
        }
        return date;
    }
}
