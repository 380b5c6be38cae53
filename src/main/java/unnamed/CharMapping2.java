/*
 * Holds five chars that the constructor sets once; callers in the package read the fields
 * directly.
 */
package unnamed;

class CharMapping2 {
    char firstChar;

    char secondChar;

    char thirdChar;

    char fourthChar;

    char fifthChar;

    CharMapping2(char c1,char c2,char c3,char c4,char c5) {
        firstChar = c1;
        secondChar = c2;
        thirdChar = c3;
        fourthChar = c4;
        fifthChar = c5;
    }
}
