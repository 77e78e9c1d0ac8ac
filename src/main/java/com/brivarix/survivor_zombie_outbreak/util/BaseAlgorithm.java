/*
 * Static helpers that split text into lines at spaces, cut a float down to a number of decimals,
 * and round a float up to an int.
 */
package com.brivarix.survivor_zombie_outbreak.util;

import java.util.ArrayList;
import java.util.List;

public final class BaseAlgorithm {
	public static List< String > sortStringLineBreak( String fullString, int maxSymbolsOnLine) {
		
		List< String > stringsList = new ArrayList< String >();
		
		int stringSymbols = fullString.length();
		
		String tempString = "";
		
		int symbolsInWord = 0;
 		for ( int i=0; i< stringSymbols; i++ ) {
 			char newChar  = fullString.charAt( i );
 			tempString = tempString + newChar;
 			symbolsInWord++;
 			if( newChar == ' ' ) {
 				symbolsInWord = 0;
 			}
 			
 			if ( tempString.length() > maxSymbolsOnLine ) {
 				
 				// Cuts before the current word and its space: for "ab cd" with a maximum of 3, the
 				// text "ab c" gives 4-1-1=2, so "ab" is stored.
 				int symbolsInLine =  tempString.length() - symbolsInWord - 1;
 				
 				stringsList.add( tempString.substring( 0, symbolsInLine ) );
 				tempString = "";
 				
 				// Rewinds i so that the next pass starts again at the cut word, after its space.
 				i = i - symbolsInWord;
 				
 				symbolsInWord = 0;
 				
 			}
 			
 			// The last character flushes what remains as the final line, while empty input skips
 			// the loop and returns an empty list.
 			if ( i == stringSymbols - 1 ) {
 				stringsList.add( tempString );
 			}
 		}
 		 		
 		return stringsList;
	}
	
	public static float roundNum( float num, int digitsAfterPoint ) {
		
		// This truncates rather than rounds: 2.567 with 2 digits gives 256.7, which is cut to 256
		// and then 2.56.
		float newNum = ( float ) ( num * Math.pow( 10.0, digitsAfterPoint ) );
		
		int tempNum = ( int ) newNum;
		
		return ( float ) ( tempNum / Math.pow( 10.0, digitsAfterPoint ) );
		
	}
	
	public static int integerRealNum( float fNum ) {
		int iNum = (int ) fNum;
		// Acts as a ceiling: 2.3 casts to 2 and becomes 3, while 4.0 stays 4.
		if ( iNum < fNum ) {
			iNum++;
		}
		return iNum;
	}
}
