// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.application;

/**
 * The application a client or table template list belongs to; carries nothing yet.
 */
public class Application
{
}
