package com.dallefen.api.request;

/**
 * Body of apiStartPoll/apiStopPoll, which nothing calls; it carries no fields.
 */
public class PollRequest {
}
