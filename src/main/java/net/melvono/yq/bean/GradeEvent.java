package net.melvono.yq.bean;

/**
 * Posted when a special of important opinion is opened.
 */
public class GradeEvent {
}
