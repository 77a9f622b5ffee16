/*
 * Holds eleven int counters, task1 to task11, each with a plain getter and setter, and toString
 * prints them all. Fields and accessors are declared in text order (task1, task10, task11, task2,
 * ...), while toString lists them by number from 1 to 11. Unset counters read as 0.
 */
package com.lordalia.chatproject.entity;

public class TaskBean {
    private int task1;
    private int task10;
    private int task11;
    private int task2;
    private int task3;
    private int task4;
    private int task5;
    private int task6;
    private int task7;
    private int task8;
    private int task9;

    @Override
    public String toString() {
        // Concatenates the fields by number. For example, task1 set to 3 and the rest unset gives
        // TaskBean{task1=3, task2=0, ..., task10=0, task11=0}. A new counter won't print unless it
        // is added to this string too.
        return "TaskBean{task1=" + this.task1 + ", task2=" + this.task2 + ", task3=" + this.task3 + ", task4=" + this.task4 + ", task5=" + this.task5 + ", task6=" + this.task6 + ", task7=" + this.task7 + ", task8=" + this.task8 + ", task9=" + this.task9 + ", task10=" + this.task10 + ", task11=" + this.task11 + '}';
    }

    public int getTask1() {
        return this.task1;
    }

    public int getTask10() {
        return this.task10;
    }

    public int getTask11() {
        return this.task11;
    }

    public int getTask2() {
        return this.task2;
    }

    public int getTask3() {
        return this.task3;
    }

    public int getTask4() {
        return this.task4;
    }

    public int getTask5() {
        return this.task5;
    }

    public int getTask6() {
        return this.task6;
    }

    public int getTask7() {
        return this.task7;
    }

    public int getTask8() {
        return this.task8;
    }

    public int getTask9() {
        return this.task9;
    }

    /**
     * Stores the value as given with no range check, so negatives are kept.
     */
    public void setTask1(int task1) {
        this.task1 = task1;
    }

    public void setTask10(int task10) {
        this.task10 = task10;
    }

    public void setTask11(int task11) {
        this.task11 = task11;
    }

    public void setTask2(int task2) {
        this.task2 = task2;
    }

    public void setTask3(int task3) {
        this.task3 = task3;
    }

    public void setTask4(int task4) {
        this.task4 = task4;
    }

    public void setTask5(int task5) {
        this.task5 = task5;
    }

    public void setTask6(int task6) {
        this.task6 = task6;
    }

    public void setTask7(int task7) {
        this.task7 = task7;
    }

    public void setTask8(int task8) {
        this.task8 = task8;
    }

    public void setTask9(int task9) {
        this.task9 = task9;
    }
}
