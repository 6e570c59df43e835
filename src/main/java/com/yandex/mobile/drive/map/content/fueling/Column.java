/*
 * A fuel column of a station.
 */
package com.yandex.mobile.drive.map.content.fueling;

import java.io.Serializable;

public class Column implements Serializable {
    public String id;
}
