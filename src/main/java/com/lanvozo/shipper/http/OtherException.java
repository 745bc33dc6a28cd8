/*
 * Unchecked exception with no message or fields of its own, only the default constructor.
 */
package com.lanvozo.shipper.http;

public class OtherException extends RuntimeException {
}
