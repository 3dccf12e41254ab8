/*
 * Stateless static helpers, most of which translate between a readable label and a numeric string
 * code. Labels are matched ignoring case, and any input they don't recognise gets a fallback
 * value. Most of these translations work both ways: labels are tested before codes, so "Caixas"
 * gives "1" and "1" gives back "Caixas". getGeraHash produces an MD5 hex digest, gerConverteBase64
 * loads a file into a byte array and can delete it, and getConverteXML writes a string to a file.
 * The mapping methods call a method on their argument, so passing null throws
 * NullPointerException.
 */
package Sngpc;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SngpcFuncoes {

    /**
     * Converts in both directions: "1" gives "Antimicrobiano", and "Antimicrobiano" gives "1".
     * Both "Sujeito a controle Especial" and "Controle Especial" map to "2". Any other input
     * returns "0".
     */
    public static String getClasseTerapeutica(String classe) {
        if (classe.equalsIgnoreCase("1")) {
            return "Antimicrobiano";
        }else if (classe.equalsIgnoreCase("2")) {
            return "Sujeito a controle Especial";
        }else if (classe.equalsIgnoreCase("Antimicrobiano")) {
            return "1";
        }else if (classe.equalsIgnoreCase("Sujeito a controle Especial")) {
            return "2";
        }else if (classe.equalsIgnoreCase("Controle Especial")) {
            return "2";
        }else{
            return "0";
        }
    }

    /**
     * Labels are compared ignoring case, but the codes "1" and "2" must match exactly. An unknown
     * value such as "Ampolas" returns "0", which is neither a label nor a valid code.
     */
    public static String getUnidadeMedida(String unidade) {
        if (unidade.equalsIgnoreCase("Caixas")) {
            return "1";
        }else if (unidade.equalsIgnoreCase("Frascos")) {
            return "2";
        }else if (unidade.equals("1")) {
            return "Caixas";
        }else if (unidade.equals("2")) {
            return "Frascos";
        }else{
            return "0";
        }
    }

    /**
     * Unlike most of the mappers here, an unrecognised value returns "" rather than "0". The five
     * labels are tested before the five codes, for example "Notificacao Azul" gives "2" and "2"
     * gives "Notificacao Azul".
     */
    public static String getTipoReceituarioMedicamento(String receita) {
        if (receita.equalsIgnoreCase("Receita Branca")) {
            return "1";
        }else if (receita.equalsIgnoreCase("Notificacao Azul")) {
            return "2";
        }else if (receita.equalsIgnoreCase("Notificacao Branca")) {
            return "3";
        }else if (receita.equalsIgnoreCase("Notificacao Amarela")) {
            return "4";
        }else if (receita.equalsIgnoreCase("Receita 2 Vias")) {
            return "5";
            
        }else if (receita.equalsIgnoreCase("1")) {
            return "Receita Branca";
        }else if (receita.equalsIgnoreCase("2")) {
            return "Notificacao Azul";
        }else if (receita.equalsIgnoreCase("3")) {
            return "Notificacao Branca";
        }else if (receita.equalsIgnoreCase("4")) {
            return "Notificacao Amarela";
        }else if (receita.equalsIgnoreCase("5")) {
            return "Receita 2 Vias";
        }else{
            return "";
        }
    }

    /**
     * Follows the same two-way pattern as getUnidadeMedida: "Humano"/"Veterinario" give "1"/"2"
     * and back, and anything else gives "0".
     */
    public static String getUsoMedicamento(String usoMedicamento) {
        
        if (usoMedicamento.equalsIgnoreCase("Humano")) {
            return "1";
        }else if (usoMedicamento.equalsIgnoreCase("Veterinario")) {
            return "2";
        }else if (usoMedicamento.equals("1")) {
            return "Humano";
        }else if (usoMedicamento.equals("2")) {
            return "Veterinario";
        }else{
            return "0";
        }
    }

    /**
     * Swaps between the long and short forms: "SIM" gives "S" and "S" gives "SIM", likewise for
     * "NAO"/"N". Anything else gives "".
     */
    public static String getUsoProlongado(String usoProlongado) {
        if (usoProlongado.equalsIgnoreCase("SIM")) {
            return "S";
        }else if (usoProlongado.equalsIgnoreCase("NAO")) {
            return "N";
        }else if (usoProlongado.equalsIgnoreCase("S")) {
            return "SIM";
        }else if (usoProlongado.equalsIgnoreCase("N")) {
            return "NAO";
        }else{
            return "";
        }
    }

    /**
     * Works in one direction only, from a label to a code. Passing a code such as "2" finds no
     * label and returns "XXXXXX".
     */
    public static String getTipoDocumento(String tipoDocumento) {
        if (tipoDocumento.equalsIgnoreCase("Carteira de Registro Profissional")) {
            return "2";
        }else if (tipoDocumento.equalsIgnoreCase("Carteira de Identidade")) {
            return "2";
        }else if (tipoDocumento.equalsIgnoreCase("Pedido de autorizacao de trabalho")) {
            return "4";
        }else if (tipoDocumento.equalsIgnoreCase("Certidao de nascimento")) {
            return "5";
        }else if (tipoDocumento.equalsIgnoreCase("Certidao de casamento")) {
            return "6";
        }else if (tipoDocumento.equalsIgnoreCase("Certificado de reservista")) {
            return "7";
        }else if (tipoDocumento.equalsIgnoreCase("Carta Patente")) {
            return "8";
        }else if (tipoDocumento.equalsIgnoreCase("Certificado de dispensa de incorporacao")) {
            return "10";
        }else if (tipoDocumento.equalsIgnoreCase("Carteira de identidade do estrangeiro")) {
            return "11";
        }else if (tipoDocumento.equalsIgnoreCase("Passaporte")) {
            return "13";
        }else if (tipoDocumento.equalsIgnoreCase("Protocolo da policia federal")) {
            return "14";
        }else if (tipoDocumento.equalsIgnoreCase("Inscricao Estadual")) {
            return "19";
        }else if (tipoDocumento.equalsIgnoreCase("Inscricao Municipal")) {
            return "20";
        }else if (tipoDocumento.equalsIgnoreCase("Alvara/Licenca Sanitaria Estadual")) {
            return "21";
        }else if (tipoDocumento.equalsIgnoreCase("Alvara/Licenca Sanitaria Estadual")) {
            return "22";
        }else if (tipoDocumento.equalsIgnoreCase("Autorizacao de funcionamento de empresa")) {
            return "38";
        }else if (tipoDocumento.equalsIgnoreCase("Autorizacao especial de funcionamento")) {
            return "39";
        }else if (tipoDocumento.equalsIgnoreCase("Autorizacao especial simplificada")) {
            return "40";
        }else if (tipoDocumento.equalsIgnoreCase("Carteira de trabalho e previdencia social")) {
            return "50";
        }else if (tipoDocumento.equalsIgnoreCase("Cadastro Nacional de Pessoa Juridica")) {
            return "62";
        }else{
            return "XXXXXX";
        }
    }

    /**
     * Same two-way pattern: "Anos"/"Meses" give "1"/"2" and back, and anything else gives "0".
     */
    public static String getUnidadeIdade(String unidadeIdade) {
        if (unidadeIdade.equalsIgnoreCase("Anos")) {
            return "1";
        }else if (unidadeIdade.equalsIgnoreCase("Meses")) {
            return "2";
        }else if (unidadeIdade.equals("1")) {
            return "Anos";
        }else if (unidadeIdade.equals("2")) {
            return "Meses";
        }else{
            return "0";
        }
    }

    /**
     * Same two-way pattern: "Masculino"/"Feminino" give "1"/"2" and back, and anything else gives
     * "0".
     */
    public static String getSexo(String sexo) {
        if (sexo.equalsIgnoreCase("Masculino")) {
            return "1";
        }else if (sexo.equalsIgnoreCase("Feminino")) {
            return "2";
        }else if (sexo.equals("1")) {
            return "Masculino";
        }else if (sexo.equals("2")) {
            return "Feminino";
        }else{
            return "0";
        }
    }
    
    /**
     * Returns the MD5 of input's UTF-8 bytes as 32 lowercase hex digits, zero-padded. A digest
     * whose top byte is zero still has 32 characters. Returns null if MD5 is unavailable.
     */
    public static String getGeraHash(String input) {

        MessageDigest digest = null;
        String md5hash = null;

        try {
            //Cria uma instância do algoritmo MD5.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // On failure the trace is printed and execution continues with digest still null. The
            // guarded block below is then skipped, which is how the null result arises.
            e.printStackTrace();
        }
        // Passing signum 1 makes BigInteger treat the 16 digest bytes as a positive number. A
        // first byte of 0x80 or above therefore produces no minus sign, and the %032x format
        // supplies any leading zeros.
        if (digest != null) {
            //Adiciona ao MD a String passada pelo usuário
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            //Processa o MD5 para a String
            BigInteger hashValue = new BigInteger(1, digest.digest());
            //Converte o valor hash em uma string.
            md5hash = String.format("%1$032x", hashValue);
        }

        return md5hash;
    }

    /**
     * Despite its name, it returns the file's raw bytes, and no Base64 encoding happens here. The
     * file must exist, otherwise opening the stream throws and the exception propagates to the
     * caller.
     */
    public static byte[] gerConverteBase64(String nomeFile, boolean isDeletetar) throws Exception {
        File f = new File(nomeFile);
        FileInputStream fs = new FileInputStream(f);
        // The buffer is sized from the file length at the moment of the call. The loop then reads
        // exactly that many single bytes, one read() call each.
        byte[] byt = new byte[(int) f.length()];
        for (int i = 0; i < f.length(); i++) {
            byt[i] = (byte) fs.read();
        }
        fs.close();
        // Deletion happens only after every byte is in memory, so the returned array holds the
        // full contents even though the file is gone.
        if (isDeletetar == true) {
            f.delete();
        }
        return byt;
    }

    /**
     * Creates or overwrites the file at localAserSalvo with the text encoded as UTF-8, then
     * returns the same text unchanged, so the call can be chained.
     */
    public static String getConverteXML(String texto, String localAserSalvo) throws Exception {
        File arqXML = new File(localAserSalvo);
        Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arqXML), "UTF-8"));
        file.write(texto.toString());
        // Closing flushes the BufferedWriter; without this call, buffered text could never reach
        // the file.
        file.close();

        return texto;
    }
    
    
    /**
     * Two-way map for eight reasons: each label gives "1" to "8", and each code gives the label
     * back. Accented labels such as "Apreensão / Recolhimento pela Visa" must match character for
     * character apart from case. Anything unrecognised gives "Erro no Retorno do LC".
     */
    public static String getTipoMotivoPerda(String tipoNome) {
    // The initial "" is always overwritten, because every branch, including the final else,
    // assigns ret.
    String ret="";
    
    //MOTIVO
    if (tipoNome.equalsIgnoreCase("Furto / Roubo"))
    {
    ret= "1";
    }else if(tipoNome.equalsIgnoreCase("Avaria")) {
    ret= "2";
    }else if(tipoNome.equalsIgnoreCase("Vencimento")) {
    ret= "3";
    }else if(tipoNome.equalsIgnoreCase("Apreensão / Recolhimento pela Visa")) {
    ret= "4";
    }else if(tipoNome.equalsIgnoreCase("Perda no processo")) {
    ret= "5";
    }else if(tipoNome.equalsIgnoreCase("Perda de exclusão da portaria 344")) {
    ret= "6";
    }else if(tipoNome.equalsIgnoreCase("Por desvio de qualidade")) {
    ret= "7";
    }else if(tipoNome.equalsIgnoreCase("Recolhimento do Fabricante")) {
            ret= "8";
           
    //NOME    
    }else if (tipoNome.equalsIgnoreCase("1")) {
    ret= "Furto / Roubo";
    }else if(tipoNome.equalsIgnoreCase("2")) {
    ret= "Avaria";
    }else if(tipoNome.equalsIgnoreCase("3")) {
    ret= "Vencimento";
    }else if(tipoNome.equalsIgnoreCase("4")) {
    ret= "Apreensão / Recolhimento pela Visa";
    }else if(tipoNome.equalsIgnoreCase("5")) {
    ret= "Perda no processo";
    }else if(tipoNome.equalsIgnoreCase("6")) {
    ret= "Perda de exclusão da portaria 344";
    }else if(tipoNome.equalsIgnoreCase("7")) {
    ret= "Por desvio de qualidade";
    }else if(tipoNome.equalsIgnoreCase("8")) {
            ret= "Recolhimento do Fabricante";
            }else {
            ret= "Erro no Retorno do LC";
       
}return ret;
}

//MOTIVO
    public static String getMotivoFinalizacaoInventario(String tipoNome) {
    // With no else branch below, this "" is the result for every input that matches none of the
    // seven labels.
    String ret="";

    if (tipoNome.equalsIgnoreCase("Ajuste de Inventario"))
    {
    ret= "1";
    }else if(tipoNome.equalsIgnoreCase("Desligamento de Responsavel Tecnico")) {
    ret= "2";
    }else if(tipoNome.equalsIgnoreCase("Determinacao da Autoridade Sanitaria")) {
    ret = "3";
    }else if(tipoNome.equalsIgnoreCase("Encerramento das Atividades com Produtos Controlados")) {
    // The whole string must match apart from case, including the accent in "Férias" and the
    // parenthetical text. A shortened "Ferias do RT" therefore returns "".
    ret = "4";
    }else if(tipoNome.equalsIgnoreCase("Férias do RT (quando um novo RT Ficara Responsavel pelo LORLANEX)")) {
    ret = "5";
    }else if(tipoNome.equalsIgnoreCase("Licenca do RT (quando um novo RT Ficara Responsavel pelo LORLANEX)")) {
    ret = "6";
    }else if(tipoNome.equalsIgnoreCase("Substituicao Temporaria de RT")) {
    ret = "7";
}


return ret;
}

}
