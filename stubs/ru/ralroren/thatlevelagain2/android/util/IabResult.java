// Stand-in for the in-app billing helper and the store behind it: only the members AndroidLauncher
// calls.
package ru.ralroren.thatlevelagain2.android.util;

public class IabResult {
    public static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3;
    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
