/*
 * Declares an empty class with no fields or methods.
 */
package security;

public class VirusScannerChecker 
{

}
