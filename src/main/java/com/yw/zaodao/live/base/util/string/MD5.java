/*
 * Computes MD5 digests as text produced by HexDump.toHex, from a string's UTF-8 bytes, from a byte
 * array, or from a file. getStringMD5 encodes the string and passes it to getMD5, which digests in
 * one call. getStreamMD5 feeds the file to its own digest in 4 KB chunks.
 */
package com.yw.zaodao.live.base.util.string;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import lombok.SneakyThrows;

public class MD5 {

    public static String getStringMD5(final String string ){

        String resultString = null;

	// Null, empty or whitespace-only input returns null instead of a digest; for example "  "
	// trims to length 0.
	if( null == string || string.trim().length() < 1 ){
		return null;
	}
	
	try {
	    	final byte[] result = string.getBytes( "UTF-8" );
		resultString = getMD5( result );
	}catch( UnsupportedEncodingException e ){
		throw new RuntimeException( e.getMessage(),e );
	}
	
	return resultString;
    }

    public static String getMD5( final byte[] source ){

	try {
	    final MessageDigest md = MessageDigest.getInstance( "MD5" );

	    final byte[] md5Bytes = md.digest( source );
	    return HexDump.toHex( md5Bytes );

	}catch( Exception e ){
	    throw new RuntimeException( e.getMessage(),e );
	}
    }

    @SneakyThrows
    public static String getStreamMD5( final String filePath ){

	BufferedInputStream bufferedInputStream = null;
	String md5 = null;
	final byte[] buffer = new byte[1024 * 4];

	try{
		    final MessageDigest md = MessageDigest.getInstance( "MD5" );

		    int readSize = 0;
		    bufferedInputStream = new BufferedInputStream( new FileInputStream( filePath ) );
		    // read returns -1 at end of stream, so the loop stops there and only the bytes
		    // actually read are added.
		    while( ( readSize = bufferedInputStream.read( buffer ) ) > 0 ) {
			    // append buffer to digest, since the digest accumulate the digest from beginning
			    md.update( buffer,0,readSize );
		    } 
		    bufferedInputStream.close();
		    md5 = HexDump.toHex( md.digest() );
	}catch( Exception e ){
		    // Any failure, such as a missing file or a read error, is printed and swallowed, so
		    // md5 stays null and the caller gets null rather than an exception.
		    e.printStackTrace();
	}finally{
		    if( bufferedInputStream != null ){
			    try{
					bufferedInputStream.close();
			    }catch( Exception e ){
					e.printStackTrace();
				}
		    }
	}

	return md5;
    }

}
