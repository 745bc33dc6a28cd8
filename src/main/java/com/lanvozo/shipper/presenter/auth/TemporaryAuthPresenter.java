/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.lanvozo.shipper.presenter.auth;

public class TemporaryAuthPresenter {
}
