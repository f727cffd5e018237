/*
 * Three check-mode constants: two single-choice variants and one multiple.
 */
package app.enums;

public enum CheckMode {

    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED,

    MULTIPLE;
}
