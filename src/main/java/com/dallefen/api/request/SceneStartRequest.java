/*
 * Minimal pair of a code and an integer id, both public.
 */
package com.dallefen.api.request;

public class SceneStartRequest {
    public String code;
    public int id;
}
