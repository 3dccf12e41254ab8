package BrilaLia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BrilaLiaFuncoes {
    
    /**
     * Reverses a position shift. Spaces are dropped first, then each character moves back in
     * alfabeto by its index. Example: 'B' (index 1) at position 2 gives k = -1, wrapped to 35,
     * which is 'Z'.
     */
    public static String decifraToken(String token) throws Exception {
        
        String auxMensagem = token.replace(" ", "");
        
        StringBuilder builder = new StringBuilder();
        String alfabeto = "AB0CD1EF2GH3IJ4KL5MN6OP7QR8ST9UVWXYZ"; //alfabeto
        char[] msg = auxMensagem.toCharArray(); //array de chars da msg criptografada
        for (int i = 0; i < auxMensagem.length(); i++) {
            // Characters outside alfabeto, including lowercase, give indexOf -1 and so come out
            // shifted wrongly.
            int k = alfabeto.indexOf(msg[i]) - i; //k recebe a posicao do caracter atual da msg cript. no alfabeto menos a posicao do caracter na msg
            // Wraps only once, by the 36-character length, so k can still be negative for later
            // positions.
            if (k < 0) { //se deu negativo ele deve voltar ao final do alfabeto
                k = alfabeto.length() + k;
            }
            builder.append(alfabeto.charAt(k)); //concatenando o caracter decifrado ao objeto builder
        }
        return builder.toString(); //retornando o texto decifrado
    }
    
    /**
     * Parses the 7 characters at 16..22 and prints them back, which drops leading zeros: "0001234"
     * becomes "1234". Non-digits throw NumberFormatException.
     */
    public static String getIdToken(String token) throws Exception {
        
        String decifraToken = decifraToken(token).substring(16, 23);
           
        int parseInt = Integer.parseInt(decifraToken);
        StringBuilder s = new StringBuilder();
        s.append(parseInt);
        return s.toString();
    }
    
    /**
     * Returns decoded characters 2..15, the 14 between the service type and the id.
     */
    public static String getCnpj(String token) throws Exception {
        return decifraToken(token).substring(2, 16);
    }
    
    /**
     * Returns the first two decoded characters.
     */
    public static String getTipoServico(String token) throws Exception {
        return decifraToken(token).substring(0, 2);
    }
    
    /**
     * XXX accepts "Z" or an offset such as "-03:00". The result uses the JVM default zone and has
     * no 'T' and no offset.
     */
    public static String converteDataUtcParaLocal(String dataHoraUTCZero) throws Exception {
        
        SimpleDateFormat sdfUTCZero = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX") , sdfUTCLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
        sdfUTCLocal.setTimeZone(TimeZone.getDefault());
        Calendar calendarUTC0 = Calendar.getInstance();
        calendarUTC0.setTime(sdfUTCZero.parse(dataHoraUTCZero));
        
        return sdfUTCLocal.format(calendarUTC0.getTime());
    }

    public static String formataDataUsa(Date date) throws Exception {
         if(date == null) return null;
         SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
         return f.format(date);
     }
    
    /**
     * Needs at least 40 decoded characters: 35 digits, then a 5-digit check value. Characters from
     * 40 on are ignored.
     */
    public static boolean validaDvToken(String chave) throws Exception{
        
        try{
            chave = decifraToken(chave);
            
            int dvToken = Integer.parseInt(chave.substring(35, 40));
            chave = chave.substring(0, 35);
            // The weights cycle every 8 digits, from 4 down to 2 and then from 9 down to 5.
            int[] pesos = { 4, 3, 2, 9, 8, 7, 6, 5 };
            int somaPonderada = 0;
            /* Soma ponderada dos digitos para o calculo pelo modulo 11 */
            for(int i=0; i<chave.length(); i++ ){
                somaPonderada += (pesos[(i % 8)] * Integer.parseInt(chave.substring(i,i+1)));
            }
            // The result is always 1..11. Example: a weighted sum of 100 gives 100 % 11 = 1, so dv
            // = 10.
            int dv = 11 - (somaPonderada % 11);
            if (dv != dvToken ) return false;
                /* Se tudo correu bem, valida a chave retornando true */
            return true;
                /* Se ocorrer algum erro, invalida a chave ou o DV retornando false */
        }catch( Exception ex ){
            return false;               
        }
    }
    
    public static void main(String[] args) {
    }
}
