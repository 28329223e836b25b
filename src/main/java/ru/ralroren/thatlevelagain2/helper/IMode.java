/*
 * Interface of three boolean queries, each answered by an implementing class.
 */
package ru.ralroren.thatlevelagain2.helper;

public interface IMode {
    boolean isCharging();
    boolean isRemoved();
    boolean isNet();
}
