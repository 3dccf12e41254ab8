/*
 * Returns the stored access token for a company, or, when none is stored, requests a new one
 * through MpPointWs and saves it through MpPointDao. On a failed request it shows a dialog and
 * returns the empty record, whose id stays zero.
 */
package LanleRio;

import LC_MERCADO_PAGO_POINT.MpPointWs;
import LC_MERCADO_PAGO_POINT.MpTokenRet;

import Mensagens.MsgTelaAtencao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

public class MpPointProcessos {
    private MpPointDao mpPointDao = new MpPointDao();
    
    public MpPointProcessos(){
        
    }
    
    public MpPointTokenAccess gerarTokenAccess(int id_empresa) throws Exception{
        //Caso token ja foi gerado apenas retorna o mesmo não realizando transações
        MpPointTokenAccess mpPointTokenAccess = mpPointDao.getMpPointTokenAccess(id_empresa);
        
        // A nonzero id means a stored token exists; it is returned as is, with no expiry check.
        if (mpPointTokenAccess.getId() != 0) {
            return mpPointTokenAccess;
        } else {
            //Busca último TgCode gravado para gerar o token
            String ultimoTgCode = mpPointDao.getUltimoTgCode(CyroDor_2.getEmpresaSistema().getId());
            
            MpTokenRet gerarToken = new MpPointWs().refreshToken(ultimoTgCode);
            
            if(gerarToken.getResponseCode() != 200){
                new MsgTelaAtencao(null, gerarToken.getResponseCode()+"\n"+gerarToken.getResponseMessage()+"\n"+gerarToken.getError()+"\n"+gerarToken.getMessage()).setVisible(true);
                // The failure path returns the unsaved record with id 0, which callers can test.
                return mpPointTokenAccess;
            }
            
            //Grava dados token gerado
            mpPointTokenAccess.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
            mpPointTokenAccess.setGrant_type(gerarToken.getGrant_type());
            mpPointTokenAccess.setAccess_token(gerarToken.getAccess_token());
            mpPointTokenAccess.setRefresh_token(gerarToken.getRefresh_token());            
            mpPointTokenAccess.setData_emissao(Funcoes.getDataSrv());
            // The validity date is set equal to the issue date.
            mpPointTokenAccess.setData_validade(mpPointTokenAccess.getData_emissao());
            mpPointDao.inserirTokenAccess(mpPointTokenAccess);

            // The record is read again after the insert so the caller gets the stored row with its
            // assigned id.
            return mpPointDao.getMpPointTokenAccess(CyroDor_2.getEmpresaSistema().getId());
        }
    }
}
