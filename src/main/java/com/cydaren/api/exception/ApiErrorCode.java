/*
 * Declares ApiErrorCode, a public class with no fields or methods.
 */
package com.cydaren.api.exception;

public class ApiErrorCode {

}
