package Tef;

import Configuracao.ConfigPdv;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Empresa.Empresa_2;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Card payment through the TEF file exchange (PayGo protocol) against the client-program stand-in:
 * an approved sale is read back with its NSU and receipt and then confirmed; a declined one is
 * refused. The operator messages the exchange shows are closed by a timer, as a user would.
 */
class TefControleTest {

    private TefGerenciadorStandIn gerenciador;
    private Timer fechaMensagens;

    @BeforeEach
    void configura() throws Exception {
        File pasta = Files.createTempDirectory("tef").toFile();
        ConfigPdv configPdv = new ConfigPdv();
        configPdv.setTef_req(new File(pasta, "Req").getPath());
        configPdv.setTef_resp(new File(pasta, "Resp").getPath());
        configPdv.setTef_tipo("PayGo");
        configPdv.setTef_ativar("SIM");
        CyroDor_2.setConfigPdv(configPdv);
        Empresa_2 empresa = new Empresa_2();
        empresa.setCnpj("11.222.333/0001-81");
        CyroDor_2.setEmpresaSistema(empresa);
        gerenciador = new TefGerenciadorStandIn(configPdv.getTef_req(), configPdv.getTef_resp());
        gerenciador.iniciar();
        fechaMensagens = SessaoTeste.fechaDialogos();
    }

    @AfterEach
    void para() {
        fechaMensagens.cancel();
        gerenciador.parar();
    }

    @Test
    void vendaAprovadaConfirmada() throws Exception {
        TefControle tef = new TefControle();
        assertTrue(tef.solicitaVenda(12.5, "1", "123", "0", "03"));
        assertTrue(tef.validaRetorno());
        TefObj retorno = tef.retornoTef();
        assertEquals("0", retorno.getStatus());
        assertEquals("000001", retorno.getNsu());
        assertTrue(retorno.getComprovante1Via().contains("12,50"));
        assertTrue(tef.confirmaVenda(retorno));

        List<Map<String, String>> pedidos = gerenciador.getRecebidos();
        assertEquals("CRT", pedidos.get(0).get("000-000"));
        assertEquals("1250", pedidos.get(0).get("003-000"));
        assertEquals("1", pedidos.get(0).get("731-000"));
        assertEquals("CNF", pedidos.get(1).get("000-000"));
    }

    @Test
    void vendaNegadaRecusada() throws Exception {
        gerenciador.setAprovar(false);
        TefControle tef = new TefControle();
        assertTrue(tef.solicitaVenda(80, "2", "124", "0", "04"));
        assertFalse(tef.validaRetorno());
    }
}
