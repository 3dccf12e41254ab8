package Util;

import Conecxao.ConexaoConfig;

import CyroDor.CyroDor_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Static helpers shared by the screens, DAOs and printouts.
 */
public class Funcoes {

    /**
     * Reads the plain settings file rede.txt from the working folder (lines key=value: host, porta,
     * banco, usuario, senha) into CyroDor_2.getConexaoConfig(). Keys it does not hold keep their
     * defaults, which point at MariaDB on this machine; a missing file keeps them all.
     */
    public static void getRedeTxt() throws Exception {
        ConexaoConfig cfg = CyroDor_2.getConexaoConfig();
        File arquivo = new File(System.getProperty("user.dir"), "rede.txt");
        if (!arquivo.exists()) {
            return;
        }
        try (BufferedReader br = new BufferedReader(new FileReader(arquivo))) {
            String linha;
            while ((linha = br.readLine()) != null) {
                int i = linha.indexOf('=');
                if (i < 0) {
                    continue;
                }
                String chave = linha.substring(0, i).trim().toLowerCase();
                String valor = linha.substring(i + 1).trim();
                switch (chave) {
                    case "host": cfg.setHost(valor); break;
                    case "porta": cfg.setPorta(Integer.parseInt(valor)); break;
                    case "banco": cfg.setBanco(valor); break;
                    case "usuario": cfg.setUsuario(valor); break;
                    case "senha": cfg.setSenha(valor); break;
                    default: break;
                }
            }
        }
    }
}
