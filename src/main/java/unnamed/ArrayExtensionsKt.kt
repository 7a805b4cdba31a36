/*
 * Array helpers: conversion to a list through ArraysUtilJVM, and an in-place comparator sort that
 * is skipped for arrays shorter than two.
 */
package unnamed

fun <T> Array<out T>.asList(): List<T> = ArraysUtilJVM.asList(this)
fun <T> Array<T>.sortWith(comparator: Comparator<in T>) {
    if (size > 1) java.util.Arrays.sort(this, comparator)
}
