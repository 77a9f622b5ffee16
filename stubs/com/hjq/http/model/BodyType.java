// Stand-in for EasyHttp (com.hjq.http): how a request's parameters travel.
package com.hjq.http.model;

public enum BodyType {
    /** Form fields (multipart when a parameter is a file). */
    FORM,
    /** One JSON object. */
    JSON
}
